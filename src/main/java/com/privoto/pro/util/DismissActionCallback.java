package com.privoto.pro.util;

import c.a.a.c_2;
import c.a.a.l;

/**
 * Any invocation calls dialogActions.onDismiss; dialog and which are ignored.
 */
final class DismissActionCallback implements l.j {
    final AdDialogs.DialogCallback dialogActions;

    DismissActionCallback(AdDialogs.DialogCallback dialogActions) {
        this.dialogActions = dialogActions;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialogActions.onDismiss();
    }
}
