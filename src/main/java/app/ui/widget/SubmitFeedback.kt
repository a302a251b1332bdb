/*
 * Sends the answers typed into a list of label and edit-text rows and reflects the outcome on the
 * send button. If every answer is blank, only a snackbar appears and no request is made. Otherwise
 * the button shows progress and is disabled while apiService.sendFeedback runs on the IO
 * dispatcher through doExecute. On success it shows the given drawable, on error it shows the
 * exception message. Two seconds later it returns to its feedback label and is enabled again.
 * SubmitFeedback wraps this as a suspend click handler.
 */
package app.ui.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.prilatec.scp.R
import app.prilatec.temp.model.FeedbackData
import app.prilatec.temp.ui.view.FeedbackFragment
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showDrawable
import com.github.razir.progressbutton.showProgress
import com.google.android.material.button.MaterialButton
import app.databinding.EditTextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import snackbar.SnackbarMessage
import app.data.Result
import app.data.doExecute

/**
 * The send button's click handler that FeedbackFragment builds: it sends the rows' answers.
 */
internal class SubmitFeedback(
    private val questions: List<EditTextBinding>,
    private val fragment: FeedbackFragment,
    private val button: MaterialButton,
    private val drawable: Drawable
) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * The coroutine scope and the clicked view are not used.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) =
        fragment.submitFeedback(questions, button, drawable)
}

internal suspend fun FeedbackFragment.submitFeedback(
    questions: List<EditTextBinding>,
    button: MaterialButton,
    drawable: Drawable
) {
    val payload = questions.map {
        FeedbackData(
            question = it.labelText.text,
            answer = it.editText.text.toString()
        )
    }
    // With three rows that are all blank or whitespace, this returns before the button changes at
    // all.
    if (payload.none { it.answer.isNotBlank() }) {
        snackbarMessageManager.emitSnackbarMessage(SnackbarMessage(R.string.feedback_empty_answer))
        return
    }

    button.showProgress {
        buttonTextRes = R.string.sending
        progressColor = Color.WHITE
    }
    // Disabled for as long as the request runs, so a second tap cannot send the same answers
    // again.
    button.isEnabled = false

    val result = doExecute(Dispatchers.IO) {
        apiService.sendFeedback(payload)
    }
    when (result) {
        is Result.Success -> {
            button.showDrawable(drawable) {
                buttonTextRes = R.string.feedback_success
            }
        }

        is Result.Error -> {
            // Replaces the progress indicator with the error text on the button.
            button.hideProgress("Failed: ${result.exception.message}")
        }
    }

    // Reset button after some time
    button.postDelayed({
        button.hideDrawable(R.string.feedback)
        // Runs 2000 ms after either outcome, undoing the disable set before the request.
        button.isEnabled = true
    }, 2000)
}
