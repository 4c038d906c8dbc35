/*
 * Captures the List<?> type for Gson in LoginStateStore.getList.
 */
package com.syridex.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ListTypeToken extends TypeToken<List<?>> {}
