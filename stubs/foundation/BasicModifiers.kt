// Stands in for foundation's BackgroundKt, BorderKt and ClickableKt under the renamed name foundation.BasicModifiers,
// the same facade as modifiers.ScopeHelper (background, clickable; border = border(width dp, colour, shape)) and
// clip.ClipModifiers for ClipKt (the same facade as app.draw.DrawModifiers: clip).
package foundation

typealias BasicModifiers = modifiers.ScopeHelper
