// Stand-in for the IDE host's feedback survey state: answered survey ids are kept in [answered] and printed.
package com.intellij.platform.feedback.impl.state

object CommonFeedbackSurveyService {
  val answered = mutableListOf<String>()

  fun feedbackSurveyAnswerSent(surveyId: String) {
    answered += surveyId
    println("host: survey answer recorded: $surveyId")
  }
}
