/*
 * Package-private class that declares no members.
 */
package com.privoto.pro.service;

class PlaceholderHolder{
}
