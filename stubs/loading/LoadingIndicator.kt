// Stands in for material3's CircularProgressIndicator (indeterminate) under the renamed name
// loading.LoadingIndicator: LoadingIndicator(modifier) = CircularProgressIndicator(modifier).
package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(modifier: Modifier) = CircularProgressIndicator(modifier)
