// Stand-in for the cocos2d-x engine's Lua-Java bridge: no Lua engine runs here, so each call is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	/**
	 * cocos2d-x's native version calls the Lua global and returns an int; this one returns
	 * nothing.
	 */
	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.d("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
	}
}
