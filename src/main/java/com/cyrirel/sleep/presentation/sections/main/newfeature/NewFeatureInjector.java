package com.cyrirel.sleep.presentation.sections.main.newfeature;

public final class NewFeatureInjector {
    public static void injectPresenter(NewFeatureFragment instance, NewFeaturePresenter presenter) {
        instance.presenter = presenter;
    }
}
