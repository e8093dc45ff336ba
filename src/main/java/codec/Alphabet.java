/*
 * An encoding alphabet that holds its characters, a 128-entry table from each ASCII character back
 * to its index, and sizes derived from the bits each character carries. The short constructor
 * builds the table and delegates to the full one. Equality and hashing depend only on the
 * characters and ignoreCase, and toString returns the name.
 */
package codec;

import reflect.meta.MathUtil;

import java.math.RoundingMode;
import java.util.Arrays;

import app.media.MediaUtils;

public final class Alphabet 
{
	   public Alphabet(String name, char[] chars) 
	   {
		      // ignoreCase is false for alphabets built from a plain character array.
		      this(name, chars, buildCharToIndex(chars), false);
		      
	   }

	   // Maps each ASCII character to its index in the alphabet, -1 where it is absent.
	   private static byte[] buildCharToIndex(char[] chars) 
	   {
		      byte[] charToIndex = new byte[128];
		      Arrays.fill(charToIndex, (byte) -1);
		      for (int i = 0; i < chars.length; i++) 
		      {
		    	  char c = chars[i];
		    	  // The lookup table has only 128 slots, so any character code of 128 or above is
		    	  // rejected.
		    	  if (c >= 128) 
		    	  {
		    		  throw new IllegalArgumentException(MediaUtils.lenientFormat("Non-ASCII character: %s", Character.valueOf(c)));
		    	  }
		    	  // A slot that is already set means the character occurred earlier, which would
		    	  // make the index lookup ambiguous.
		    	  if (charToIndex[c] != -1) 
		    	  {
		    		  throw new IllegalArgumentException(MediaUtils.lenientFormat("Duplicate character: %s", Character.valueOf(c)));
		    	  }
		    	  charToIndex[c] = (byte) i;
		      }
		      return charToIndex;
	   }

	    public final boolean ignoreCase;

	    
	    public final char[] alphabet;

	    
	    public final int mask;

	    
	    public final int bitsPerChar;

	    
	    public final int bytesPerChunk;

	    
	    public final int validMaskSize;

	   
	    public final byte[] charToIndex;

	    public final String name;
	   

	    public Alphabet(String name, char[] chars, byte[] charToIndex, boolean ignoreCase) 
	    {
	        
	    	// getClass on a null reference throws NullPointerException, so name and chars must be
	    	// non-null.
	    	name.getClass();
	        this.name = name;
	        chars.getClass();
	        alphabet = chars;
	        try 
	        {
	        	int length = chars.length;
	            RoundingMode mode = RoundingMode.UNNECESSARY;
	            bitsPerChar = MathUtil.log2(length);
	        } 
	        catch (ArithmeticException e) 
	        {
	            // Any ArithmeticException from MathUtil.log2 is rethrown as an
	            // IllegalArgumentException that names the offending length.
	            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
	        }
	        // For 64 chars (bitsPerChar 6): zeros 1, validMaskSize 4, bytesPerChunk 3, mask 63.
	        // For 16 chars (bitsPerChar 4): zeros 2, validMaskSize 2, bytesPerChunk 1, mask 15.
	        int zeros = Integer.numberOfTrailingZeros(bitsPerChar);
	        validMaskSize = 1 << (3 - zeros);
	        bytesPerChunk = bitsPerChar >> zeros;
	        mask = chars.length - 1;
	      
	        // The padding positions are computed here but not kept.
	        boolean[] validPadding = new boolean[validMaskSize];
	        for (int i = 0; i < bytesPerChunk; i++) 
	        {	        	
	        	RoundingMode mode = RoundingMode.CEILING;
	            validPadding[MathUtil.divide(i * 8, bitsPerChar)] = true;
	        }
	        this.charToIndex = charToIndex;
	        this.ignoreCase = ignoreCase;
	        
	    }

    
    public boolean equals(Object other) {
        if (other instanceof Alphabet) {
            Alphabet that = (Alphabet) other;
            // name and charToIndex are left out, so two alphabets with the same characters and
            // case setting are equal even under different names.
            return this.ignoreCase == that.ignoreCase && Arrays.equals(this.alphabet, that.alphabet);
        }
        return false;
    }

    
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, which keeps the
        // hash consistent with equals.
        return Arrays.hashCode(alphabet) + (ignoreCase ? 1231 : 1237);
    }

    
    public String toString() {
        return name;
    }
}
