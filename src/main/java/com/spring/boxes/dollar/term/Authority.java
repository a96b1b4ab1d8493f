/*
 * Authenticated user data whose Long uniqueId satisfies UniqSupply.
 */
package com.spring.boxes.dollar.term;

import com.spring.boxes.dollar.support.UniqSupply;

import lombok.Data;

/**
 * 用户认证信息
 */
@Data
public class Authority implements UniqSupply<Long> {

    private Long uniqueId;
}
