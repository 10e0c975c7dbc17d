/*
 * Runs redo for action 0 or undo for action 1 on the activity's graffiti view, storing the
 * returned int in the shared IntRef; exceptions leave it unchanged.
 */
package app.website.addquick.glitterpen.activity

import kotlin.jvm.internal.Ref

internal class AEditUndoRedo(private val action: Int,private val result:Ref.IntRef,private val activity:AEdit) {
    operator fun invoke() {
        try {
            when(action) {
                0 -> result.element = activity.graffitiView!!.redo()
                1 -> result.element = activity.graffitiView!!.undo()
            }
        }   catch (e: Exception) {}
    }
}
