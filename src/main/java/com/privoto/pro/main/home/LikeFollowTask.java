package com.privoto.pro.main.home;

/**
 * A like or follow in progress; FollowResultListener is the only class that refers to it, as the
 * owner of its result.
 */
class LikeFollowTask {
}
