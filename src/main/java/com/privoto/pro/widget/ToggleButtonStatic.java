/*
 * ConstraintLayout subclass whose only constructor is protected and passes a null Context to the
 * superclass.
 */
package com.privoto.pro.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ToggleButtonStatic extends ConstraintLayout {
    protected ToggleButtonStatic() {
        super(null);
    }
}
