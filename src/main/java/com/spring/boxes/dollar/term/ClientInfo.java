package com.spring.boxes.dollar.term;

/**
 * 客户端信息
 */
public class ClientInfo {
}
