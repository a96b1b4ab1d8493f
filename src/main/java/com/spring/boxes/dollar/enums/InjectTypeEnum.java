/*
 * Enumerates registration methods: platform assignment, email, phone, and a long run of
 * third-party account sources, each with an int code and a label. The codes are odd and rise in
 * declaration order from 1 to 71, except that 55 is skipped between SOCIAL_PINTEREST and
 * SOCIAL_RENREN. Opt feeds EnumWrap a new list of all constants on each call, and INSTANCE returns
 * a single Opt created the first time it is requested.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 注册方式
 */
public enum InjectTypeEnum implements EnumType {
    /**
     * The first three constants are the non-social methods; every constant after them carries the
     * SOCIAL_ prefix.
     */
    PLAT_ALLOT(1, "系统分配"),
    SIGN_EMAIL(3, "邮箱注册"),
    SIGN_PHONE(5, "手机注册"),
    SOCIAL_WECHAT(7, "微信"),
    SOCIAL_WECHAT_MINI_APP(9, "微信小程序"),
    SOCIAL_WECHAT_MP(11, "微信公众号"),
    SOCIAL_WEIBO(13, "微博"),
    SOCIAL_QQ(15, "QQ"),
    SOCIAL_GIT_HUB(17, "Github"),
    SOCIAL_GIT_EE(19, "Gitee"),
    SOCIAL_OS_CHINA(21, "开源中国"),
    SOCIAL_CODING(23, "Coding"),
    SOCIAL_TENCENT_CLOUD(25, "腾讯云"),
    SOCIAL_ALI_PAY(27, "支付宝"),
    SOCIAL_CSDN(29, "CSDN"),
    SOCIAL_TAO_BAO(31, "淘宝"),
    SOCIAL_BAI_DU(33, "百度"),
    SOCIAL_DING_TALK(35, "钉钉"),
    SOCIAL_GOOGLE(37, "谷歌"),
    SOCIAL_MICROSOFT(39, "微软"),
    SOCIAL_FACEBOOK(41, "Facebook"),
    SOCIAL_LINKEDIN(43, "领英"),
    SOCIAL_DOU_YIN(45, "抖音"),
    SOCIAL_MI(47, "小米"),
    SOCIAL_TOUTIAO(49, "头条"),
    SOCIAL_TEAMBITION(51, "Teambition"),
    SOCIAL_PINTEREST(53, "Pinterest"),
    /**
     * Code 55 is unused, so from here on a constant's list index cannot be derived as (code - 1) /
     * 2; e.g. SOCIAL_RENREN with code 57 sits at index 27, not 28.
     */
    SOCIAL_RENREN(57, "人人网"),
    SOCIAL_STACK_OVERFLOW(59, "StackOverflow"),
    SOCIAL_HUAWEI(61, "华为"),
    SOCIAL_WECHAT_ENTERPRISE(63, "企业微信"),
    SOCIAL_KUJIALE(65, "酷家乐"),
    SOCIAL_GITLAB(67, "Gitlab"),
    SOCIAL_MEITUAN(69, "美团"),
    SOCIAL_ELEME(71, "饿了么");

    /**
     * These fields are not final, unlike most sibling enums. Nothing here assigns them after
     * construction.
     */
    private int value;
    private String label;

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

    InjectTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<InjectTypeEnum> {
        @Override
        public List<InjectTypeEnum> valueList() {
            return Lists.newArrayList(InjectTypeEnum.values());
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
