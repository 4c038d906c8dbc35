package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * settings.price. The app reads none of its fields.
 */
public class UnitPrice implements Serializable {
}
