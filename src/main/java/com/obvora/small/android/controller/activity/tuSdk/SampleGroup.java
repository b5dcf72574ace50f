/*
 * Holds only the GroupType enum with its three kinds of sample group.
 */
package com.obvora.small.android.controller.activity.tuSdk;

/**
 * 图像处理示例的分组
 */
public class SampleGroup {

    public enum GroupType {
        /** 套件 */
        SuiteSample,
        /** 组件 */
        ComponentSample,
        /** API */
        APISample
    }
}
