package app.ui.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.prilatec.scp.R
import app.prilatec.temp.model.FeedbackData
import app.prilatec.temp.ui.view.FeedbackFragment
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showDrawable
import com.github.razir.progressbutton.showProgress
import com.google.android.material.button.MaterialButton
import app.databinding.EditTextBinding
import j8.m0_2
import message.SnackbarMessage
import app.data.Result
import result.doExecute

internal suspend fun FeedbackFragment.SubmitFeedback(
    questions: List<EditTextBinding>,
    button: MaterialButton,
    drawable: Drawable
) {
    val payload = questions.map {
        FeedbackData(
            question = it.question.text,
            answer = it.editText.text.toString()
        )
    }
    // Submission is blocked only when every answer is blank; one non-blank answer sends all pairs,
    // blank answers included.
    if (payload.none { it.answer.isNotBlank() }) {
        snackbarMessageManager.show(SnackbarMessage(R.string.feedback_empty_answer))
        return
    }

    button.showProgress {
        buttonTextRes = R.string.sending
        progressColor = Color.WHITE
    }
    // Disabled before the request starts so repeated taps cannot send the same feedback again
    // while it is in flight.
    button.isEnabled = false

    val result = doExecute(m0_2.b) {
        service.sendFeedback(payload)
    }
    when (result) {
        is Result.Success -> {
            button.showDrawable(drawable) {
                buttonTextRes = R.string.feedback_success
            }
        }

        is Result.Error -> {
            button.hideProgress("Failed: ${result.exception.message}")
        }
    }

    // Reset button after some time
    button.postDelayed({
        // This runs 2000 ms after either outcome and is the only place the button is re-enabled.
        button.hideDrawable(R.string.feedback)
        button.isEnabled = true
    }, 2000)
}
