package com.wallet.app.mywallet.entity.reqmodle;

import java.io.Serializable;

/**
 * Serializable marker type with no fields, so it carries no data of its own.
 */
public class CredentialReqBean implements Serializable {
}
