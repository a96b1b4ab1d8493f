/*
 * Tracks payment status with an int code and a display label per constant, exposed through
 * EnumType. Opt gives EnumWrap a new list of the five constants in declaration order, and INSTANCE
 * returns one Opt made on first request.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum PaymentEnum implements EnumType {
    NOT_PAYMENT(1, "无需支付"),
    /**
     * PAY_WAITING (3) precedes the outcome states finished (5), failed (7) and canceled (9);
     * NOT_PAYMENT (1) stands for no payment being needed.
     */
    PAY_WAITING(3, "等待支付"),
    PAY_FINISHED(5, "支付完成"),
    PAY_FAILURE(7, "支付失败"),
    PAY_CANCELED(9, "支付取消");

    private final int value;
    private final String label;

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    PaymentEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<PaymentEnum> {
        @Override
        public List<PaymentEnum> valueList() {
            return Lists.newArrayList(PaymentEnum.values());
        }

        public static Opt INSTANCE() {
            return Opt.SingleHold.opt;
        }

        private static class SingleHold {
            // 首次调用INSTANCE方法时虚拟机才加载该静态内部类并创建实例
            public static Opt opt = new Opt();
        }

    }
}
