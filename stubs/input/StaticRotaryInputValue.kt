// Stands in for the value type of a change callback under the renamed name input.StaticRotaryInputValue
// (CropLambda kind 7 passes it on only when it differs from the previous one); plain.
package input

class StaticRotaryInputValue
