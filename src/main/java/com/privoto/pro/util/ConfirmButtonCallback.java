package com.privoto.pro.util;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Any invocation calls dialogActions.onConfirm, just as ConfirmActionCallback does; the dialog
 * argument is ignored.
 */
final class ConfirmButtonCallback implements Function1<MaterialDialog, Unit> {
    final AdDialogs.DialogCallback dialogActions;

    ConfirmButtonCallback(AdDialogs.DialogCallback dialogActions) {
        this.dialogActions = dialogActions;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        dialogActions.onConfirm();
        return Unit.INSTANCE;
    }
}
