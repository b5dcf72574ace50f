/*
 * Single-method callback that passes one boolean result back.
 */
package ent.oneweone.cn.update;

public interface CommonCallBackI {
    void doCallback(boolean result);
}
