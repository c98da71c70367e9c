/*
 * Declares no fields or methods; it is Serializable but carries no data.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

public class ZxxOfflineClockResBean implements Serializable {
}
