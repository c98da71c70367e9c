/*
 * Wraps the single integer status of an ID card number check, which reads 0 until it is set.
 */
package com.wallet.app.mywallet.entity;

/**
 * 身份证验证实体
 */
public class IdCardVerifyResultEntity {

    private int ValidateIDCardNumStatus;

    public int getValidateIDCardNumStatus() {
        return ValidateIDCardNumStatus;
    }

    public void setValidateIDCardNumStatus(int ValidateIDCardNumStatus) {
        this.ValidateIDCardNumStatus = ValidateIDCardNumStatus;
    }
}
