/*
 * Exposes a single unique identifier of a caller-chosen type ID.
 */
package com.spring.boxes.dollar.support;

/**
 * 唯一标识提供者
 */
public interface UniqSupply<ID> {

    ID getUniqueId();
}
