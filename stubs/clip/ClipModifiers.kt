// Stands in for compose-ui's ClipKt under the renamed name clip.ClipModifiers (see foundation.BasicModifiers).
package clip

typealias ClipModifiers = app.draw.DrawModifiers
