package com.nordaro.commonutils.view.wheelView;

import java.io.Serializable;

/**
 * @description:用于展示的数据类型需要实现这个接口
 */
public interface WheelItem extends Serializable {
    /**
     * 得到item的名称
     */
    public String getName();
}
