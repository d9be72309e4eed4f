/*
 * Sets five fields on a DobivashkaDialog: an error logger, the policy links holder, its presenter,
 * the billing client and an update-error logger. Each static setter writes one field and returns
 * nothing, so calls can come in any order and a repeat replaces the earlier value. The two loggers
 * are different types, one from the booster section and one from the rxbilling lifecycle package,
 * and each goes to its own field.
 */
package com.cyrirel.sleep.presentation.sections.main.upsell;

import com.cyrirel.sleep.common.PolicyLinks;
import com.cyrirel.sleep.presentation.sections.booster.ErrorLogger;
import com.jalvivo.rxbilling.lifecycle.UpdateErrorLogger;
import com.jalvivo.rxbilling.client.RxBilling;

public final class ProfileInjector {
    public static void injectErrorLogger(DobivashkaDialog instance, ErrorLogger errorLogger) {
        instance.errorLogger = errorLogger;
    }

    public static void injectLinksContainer(DobivashkaDialog instance, PolicyLinks linksContainer) {
        instance.linksContainer = linksContainer;
    }

    public static void injectPresenter(DobivashkaDialog instance, DobivashkaPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRxBilling(DobivashkaDialog instance, RxBilling rxBilling) {
        instance.rxBilling = rxBilling;
    }

    public static void injectUpdateErrorLogger(DobivashkaDialog instance, UpdateErrorLogger updateErrorLogger) {
        instance.updateErrorLogger = updateErrorLogger;
    }
}
