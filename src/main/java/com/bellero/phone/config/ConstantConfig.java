/*
 * Holds the server base addresses and the full endpoint strings the app requests. Every endpoint
 * below is BASE_URL with a path appended, so moving to another server means changing BASE_URL
 * alone. None of these endpoints is built on TWO_BASE_URL.
 */
package com.bellero.phone.config;

public class ConstantConfig {

    /**
     * BASE_URL ends with a slash and no path below starts with one, so the joined strings have
     * exactly one separator. These are compile-time constants, so javac copies the joined values
     * into the classes that use them, and those classes must be recompiled after a change here.
     */
    public static final String BASE_URL = "http://203.0.113.10:8080/";// 外网地址

    public static final String TWO_BASE_URL = "http://203.0.113.10:8088/";// 第二外网地址

    // 登录相关
    public static final String LOGIN = BASE_URL + "api/user/login";// 登录
    public static final String REGISTER = BASE_URL + "api/user/register";// 注册
    public static final String REGISTER_LIST = BASE_URL + "api/user/registerlist";// 获取注册信息，根据手机号码
    public static final String REGISTER_CHECK = BASE_URL + "api/user/registercheck";// 注册审核
    public static final String FORGET_PWD = BASE_URL + "api/user/forgetpwd";// 忘记密码
    public static final String CHANGE_PWD = BASE_URL + "api/user/changepwd";// 修改密码
    public static final String CUSTOMER_USER = BASE_URL + "api/user/customeruser";// 查询绑定的客服姓名

    // 首页
    public static final String GET_DEVICE_STATISTICS = BASE_URL + "api/device/statistics";// 获取设备状态统计
    public static final String GET_DEVICE_LIST = BASE_URL + "api/device/devicelist";// 获取设备列表
    public static final String GET_DEVICE_INFO = BASE_URL + "api/device/getinfo";// 获取当前状态信息
    public static final String FAULT_PROCESS = BASE_URL + "api/device/faultprocess";// 故障是否可以处理
    public static final String WARNING_PROCESS = BASE_URL + "api/device/warningprocess";// 是否可以解除

    // 消息
    public static final String MESSAGE_LIST = BASE_URL + "api/msg/msglist";// 客户信息列表
    public static final String GET_EX_DEVICE_FAULT = BASE_URL + "api/device/exdevicefault";// 获取设备异常信息--故障
    public static final String GET_EX_DEVICE_WARNING = BASE_URL + "api/device/exdevicewarning";// 获取设备异常信息--报警
    public static final String MESSAGE_PROCESS = BASE_URL + "api/msg/msgprocess";// 设备异常是否可以继续处理

    /**
     * Both of these live under the device path, not msg, though they are grouped with the message
     * endpoints.
     */
    public static final String MESSAGE_INFO_FAULT = BASE_URL + "api/device/infofault";// 故障-信息
    public static final String MESSAGE_INFO_ALARM = BASE_URL + "api/device/infowarning";// 报警-信息

    // 历史数据分析
    public static final String FAULT_YEAR = BASE_URL + "api/analyze/faultyear";// 故障年数据
    public static final String FAULT_MONTH = BASE_URL + "api/analyze/faultmonth";// 故障月数据
    public static final String FAULT_DAILY = BASE_URL + "api/analyze/faultdaily";// 故障天数据

    /**
     * These two sit under api/device, not api/analyze, although they are listed among the analysis
     * endpoints.
     */
    public static final String GET_LOCAL_FAULT = BASE_URL + "api/device/localfault";// 故障最近地点
    public static final String GET_LOCAL_WARNING = BASE_URL + "api/device/localwarning";// 报警最近地点

    public static final String WARNING_YEAR = BASE_URL + "api/analyze/warningyear";// 报警年数据
    public static final String WARNING_MONTH = BASE_URL + "api/analyze/warningmonth";// 报警月数据
    public static final String WARNING_DAILY = BASE_URL + "api/analyze/warningdaily";// 报警日数据

    public static final String GET_FIRST_FAULT = BASE_URL + "api/device/firstfault";// 故障首次分析
    public static final String GET_FIRST_WARNING = BASE_URL + "api/device/firstwarning";// 报警首次分析

    public static final String GET_FAULT_DEVICE_LIST = BASE_URL + "api/device/faultlist";// 获取故障设备列表
    public static final String GET_WARNING_DEVICE_LIST = BASE_URL + "api/device/warninglist";// 获取报警设备列表

    public static final String GET_FAULT_HISTORY = BASE_URL + "api/device/faulthistory";// 获取故障历史列表
    public static final String GET_WARNING_HISTORY = BASE_URL + "api/device/warninghistory";// 获取报警历史列表

    // 绑定
    public static final String FRAME_BIND = BASE_URL + "api/bind/framebind";// 车架号绑定
    public static final String BUS_NUMBER_BIND = BASE_URL + "api/bind/busnumberbind";// 车牌号绑定
    /**
     * The segment getfamebsnmber is sent exactly as written, so changing its spelling here changes
     * the request path the server receives.
     */
    public static final String BIND_FAMEB_SNMBER = BASE_URL + "api/bind/getfamebsnmber";//设备绑定车架号

    // 客户
    public static final String CUSTOMER_LIST = BASE_URL + "api/customer/customerlist";// 客户列表

    // 联系我们
    public static final String CONTACT_US = BASE_URL + "api/sys/contactus";

    // 地图
    public static final String LOCATION_HISTORY = BASE_URL + "api/device/locationhistory";// 获取地图历史轨迹

}
