/*
 * Kotlin function adapter that lets a MaterialDialog action reach the dismiss side of
 * AdDialogs.DialogCallback; returning Unit.INSTANCE meets the Function1 contract from Java.
 */
package com.privoto.pro.util;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Any invocation calls dialogActions.onDismiss; the dialog is ignored.
 */
final class DismissActionCallback implements Function1<MaterialDialog, Unit> {
    final AdDialogs.DialogCallback dialogActions;

    DismissActionCallback(AdDialogs.DialogCallback dialogActions) {
        this.dialogActions = dialogActions;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        dialogActions.onDismiss();
        return Unit.INSTANCE;
    }
}
