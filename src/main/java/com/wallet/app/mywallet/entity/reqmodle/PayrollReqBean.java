/*
 * Empty Serializable class with no fields, so instances carry no data.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import java.io.Serializable;

public class PayrollReqBean implements Serializable{

}
