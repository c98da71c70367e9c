/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.wallet.app.mywallet.entity.reqmodle;

public class IdInfoReqBean {

}
