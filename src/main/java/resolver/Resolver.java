package resolver;

import app.flow.f_2;

/**
 * 由 T 类型的输入和属性得到 V 类型值的接口。
 *
 * @param <T> 表示待转换数据
 * @param <V> 表示期望被转换的数据
 */
public interface Resolver<T, V> {

    /**
     * 将数据转换为目标数据类型
     *
     * @param value 原始数据
     * @param property 属性
     *
     * @return 期望转换的数据
     */
    V resolve(T value, f_2<?> property);

}
