package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

/**
 * settings.rate_task. The app reads none of its fields.
 */
public class RateTask implements Serializable {
}
