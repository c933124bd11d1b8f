/*
 * Returns a new random UUID string on each call; the arguments are ignored, so null is accepted.
 */
package bios.report.user.demo.function;

import bios.report.engine.api.CustomFunction;

import java.util.UUID;

/**
 * 生成一个唯一ID
 */
public class MyUUID extends CustomFunction {

    public Object calc(Object[] args) {

        String id = UUID.randomUUID().toString();

        return id;
    }
}
