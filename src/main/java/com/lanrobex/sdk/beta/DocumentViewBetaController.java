package com.lanrobex.sdk.beta;

import proguard.annotation.Keep;

/**
 * Controller features in beta that every document view shares; none beside those of
 * DocumentViewController yet.
 */
@Keep
public interface DocumentViewBetaController {
}
