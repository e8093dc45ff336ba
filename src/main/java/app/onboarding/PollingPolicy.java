/*
 * Singleton value describing polling with at most 60 polls spaced 5000 ms apart; both limits are
 * fixed constants, so all instances compare equal.
 */
package app.onboarding;

public final class PollingPolicy {
  public static final PollingPolicy INSTANCE = new PollingPolicy();
  
  @Override
  public boolean equals(Object other) {
    boolean bool = true;
    if (this == other)
      return bool; 
    if (!(other instanceof PollingPolicy))
      return false; 
    return true;
  }
  
  @Override
  public int hashCode() {
    // The hash combines the two constants: 60 * 31 + Long.hashCode(5000) = 1860 + 5000 = 6860.
    int j = Integer.hashCode(60);
    int k = (j * 31);
    j = Long.hashCode(5000L);
    return k + j;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("PollingPolicy(maxPollCount=");
    stringBuilder.append(60);
    stringBuilder.append(", intervalMillis=");
    stringBuilder.append(5000L);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
