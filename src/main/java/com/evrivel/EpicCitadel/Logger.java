/*
 * Sends messages to Android's log under one "UE3" tag, at debug level, or at error level with an
 * exception.
 */
package com.evrivel.EpicCitadel;

import android.util.Log;

public class Logger
{
	private static final String TAG = "UE3";

	public static void LogOut(String Message)
	{
		Log.d(TAG, Message);
	}

	public static void ReportException(String Message, Exception e)
	{
		Log.e(TAG, Message, e);
	}
}
