/*
 * Stores PolicyLinks in a LegalActivity's policiesLinksContainer field, replacing any earlier
 * value.
 */
package com.cyrirel.sleep.presentation.sections.settings.legal;

import com.cyrirel.sleep.common.PolicyLinks;

public final class LegalInjector {
  public static void injectPolicyLinks(LegalActivity instance, PolicyLinks policyLinks) {
    instance.policiesLinksContainer = policyLinks;
  }
}
