/*
 * Draws a button's inner content: a full-size box holding its label, styled one of two ways chosen
 * by caseIndex and tinted by primary. The caller supplies the RowScope, which invoke accepts but
 * does not read, and the box fills whatever size the enclosing button gives it. Both branches
 * share the text size and the alignment value, so only the frame, the background, and the text
 * colour and weight differ.
 */
package imagegen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.concept.ui.dpToEm

/**
 * Button content showing [label] in a full-size box.
 * [caseIndex] 0 draws a thin bordered box, any other value a rounded background
 * that uses a gradient when [primary] is set.
 */
public class ActionButtonContent(
    public val label: String,
    public val caseIndex: Int,
    public val primary: Boolean,
) {
    /** The button's content, drawn in its RowScope. */
    @Composable
    fun invoke(scope: RowScope) {
        // Only the value 0 selects the outlined style; any other integer, including a negative
        // one, falls through to the filled style.
        when (caseIndex) {
            0 -> {
                // Outlined style: a 0.55 dp border follows a 7 dp rounded shape with no fill, so
                // whatever lies behind the button shows through.
                Box(
                    modifier = Modifier.fillMaxSize().border(
                        0.55.dp,
                        Color(4286874756L),
                        RoundedCornerShape(7.dp),
                    ),
                    contentAlignment = r1.c_2.e,
                ) {
                    // Medium weight here against SemiBold in the filled style; only the colour
                    // depends on primary.
                    Text(
                        text = label,
                        color = Color(if (primary) 4279505943L else 4287598479L),
                        fontSize = dpToEm(14),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            else -> {
                // The fill is built as a standalone modifier first, so the Box below can append it
                // after fillMaxSize with then.
                val background = if (primary) {
                    // Both layers share the 16 dp shape; the earlier background, a gradient at
                    // 0.09 alpha, is drawn first and the solid one on top of it.
                    Modifier
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(4291146746L).copy(alpha = 0.09F),
                                    Color(4281016063L).copy(alpha = 0.09F),
                                    Color(4293867691L).copy(alpha = 0.09F),
                                    Color(4294955767L).copy(alpha = 0.09F),
                                ),
                                start = Offset(0.194F, 0.194F),
                                end = Offset(0.806F, 0.806F),
                            ),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .background(
                            color = Color(4294573055L),
                            shape = RoundedCornerShape(16.dp),
                        )
                } else {
                    // Non-primary filled style: a single translucent background at 0.26 alpha with
                    // the same 16 dp corners.
                    Modifier.background(
                        color = Color(4293981689L).copy(alpha = 0.26F),
                        shape = RoundedCornerShape(16.dp),
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize().then(background),
                    contentAlignment = r1.c_2.e,
                ) {
                    // Primary text takes a fixed colour; otherwise it is plain white.
                    Text(
                        text = label,
                        color = if (primary) Color(4281282351L) else Color.White,
                        fontSize = dpToEm(14),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
