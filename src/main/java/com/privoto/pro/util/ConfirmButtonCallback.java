package com.privoto.pro.util;

import c.a.a.c_2;
import c.a.a.l;

/**
 * Any invocation calls dialogActions.onConfirm, just as ConfirmActionCallback does; both arguments
 * are ignored.
 */
final class ConfirmButtonCallback implements l.j {
    final AdDialogs.DialogCallback dialogActions;

    ConfirmButtonCallback(AdDialogs.DialogCallback dialogActions) {
        this.dialogActions = dialogActions;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialogActions.onConfirm();
    }
}
