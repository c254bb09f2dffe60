// Stand-in for the CK SMS billing SDK: a result it hands to the listener.
package com.ck.sdk;

public class LoginResult {
}
