// Stand-in for the SurveyMonkey SDK's entry class (the code's name for it; the SDK is not served here and the survey
// is an outside service): it opens nothing, so the caller gets no survey result.
package com.calrelor.surveymonkeyandroidsdk;

import android.app.Activity;

public class CalreLor {
    public void startSMFeedbackActivityForResult(Activity activity, int requestCode, String collectorHash) {
    }
}
