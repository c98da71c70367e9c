/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class DeleteRecordResBean {
}
