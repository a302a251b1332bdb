/*
 * Pairs a question with its answer, kept as CharSequence so styled text fits.
 */
package app.prilatec.temp.model

data class FeedbackData(
    val question: CharSequence,
    val answer: CharSequence
)
