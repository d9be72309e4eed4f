// Stand-in for the SurveyMonkey SDK's error (the SDK is not served here), read from a survey result's "smError" extra.
package com.calrelor.surveymonkeyandroidsdk.utils;

public class SMError extends Exception {
    public SMError(String description) {
        super(description);
    }
}
