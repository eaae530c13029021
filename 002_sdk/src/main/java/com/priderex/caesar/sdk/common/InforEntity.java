/*
 * Holds collected device and app information as an untyped key-to-value map, with a fixed set of
 * public string constants for the key names. Callers fill it through addInfo under those constants
 * and read back single entries or the whole live map. toString renders every entry as one
 * "key:value" line. Nothing checks that a key is one of the constants, so any string, including
 * null, is accepted as a key.
 */
package com.priderex.caesar.sdk.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 信息实体
 * 
 */
public class InforEntity {

    /**
     * Each KEY_ constant is the literal key written into inforMap and read by getValue. The string
     * value, not the constant name, is what appears in getValues and toString output. Renaming a
     * constant changes nothing stored, but editing its string changes every entry built with it.
     */
    public static final String KEY_BRAND = "brand";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_USER = "user";
    public static final String KEY_DISPLAY = "display";
    public static final String KEY_BOARD = "board";
    public static final String KEY_TYPE = "type";
    public static final String KEY_BOOTLOADER = "bootloader";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_HOST_NAME = "host_name";
    public static final String KEY_TAG = "tag";
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_IS_VPN = "is_vpn";
    public static final String KEY_OS_NAME = "os_name";
    public static final String KEY_IS_ROOT = "is_root";
    public static final String KEY_JAIL_BREAK = "jailbreak";
    public static final String KEY_DISK_SPACE = "disk_space";
    public static final String KEY_FREE_DISK_SPACE = "free_disk_space";
    public static final String KEY_EXTSPACE = "extspace";
    public static final String KEY_FREE_EXTSPACE = "free_extspace";
    public static final String KEY_TOTAL_MEMORY = "total_memory";
    public static final String KEY_CPU_COUNT = "cpu_count";
    public static final String KEY_CPU = "cpu";
    public static final String KEY_HARDWARE = "hardware";
    public static final String KEY_KERNEL_QEMU = "kernel_qemu";
    public static final String KEY_IS_EMULATOR = "is_emulator";
    public static final String KEY_FINGERPRINT = "fingerprint";
    public static final String KEY_TIME_ZONE = "time_zone";
    public static final String KEY_NETWORK_OPERATOR = "network_operator";
    public static final String KEY_NETWORK_OPERATOR_NAME = "network_operator_name";
    public static final String KEY_NETWORK_COUNTRY_ISO = "network_country_iso";
    public static final String KEY_SIM_OPERATOR = "sim_operator";
    public static final String KEY_SIM_OPERATOR_NAME = "sim_operator_name";
    public static final String KEY_SIM_COUNTRY_ISO = "sim_country_iso";
    public static final String KEY_SIM_STATE = "sim_state";
    /**
     * The _SUB keys below are separate strings from their unsuffixed counterparts, so a value
     * stored under one never overwrites the other.
     */
    public static final String KEY_IMEI_CODE = "imei_code";
    /**
     * The constant name and its string differ here: KEY_IMSI stores under "sim_imsi". Likewise
     * KEY_SIM_SERIAL_NUMBER below uses "serialnumber", so search raw output by the string.
     */
    public static final String KEY_IMSI = "sim_imsi";
    public static final String KEY_PHONE_NO = "phone_no";
    public static final String KEY_IMEI_CODE_SUB = "imei_code_sub";
    public static final String KEY_IMSI_SUB = "sim_imsi_sub";
    public static final String KEY_PHONE_NO_SUB = "phone_no_sub";
    public static final String KEY_SIM_SERIAL_NUMBER = "serialnumber";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_MAC_ADDRESS = "mac_address";
    public static final String KEY_SCREEN_RES = "screen_res";
    public static final String KEY_RADITAGSO = "raditagso";
    public static final String KEY_BATTERY_LEVEL = "battery_level";
    public static final String KEY_BATTERY_SCALE = "battery_scale";
    public static final String KEY_BATTERY_STATUS = "battery_status";
    public static final String KEY_BATTERY_HEALTH = "battery_health";
    public static final String KEY_BATTERY_PRESENT = "battery_present";
    public static final String KEY_BATTERY_VOLTAGE = "battery_voltage";
    public static final String KEY_BATTERY_TECHNOLOGY = "battery_technology";
    public static final String KEY_BATTERY_INFO = "battery_info";
    public static final String KEY_BLUETOOTH_ADDRESS = "bluetooth_address";
    /**
     * KEY_SYSTEM_TIME stores under "system_uptime".
     */
    public static final String KEY_SYSTEM_TIME = "system_uptime";
    public static final String KEY_SIGN_ISSUER = "app_sign_issuer";
    public static final String KEY_SIGN_SUBJECT = "app_sign_subject";
    public static final String KEY_SIGN_SERIAL = "app_sign_serial";
    public static final String KEY_SIGN_BEFORE = "app_sign_before";
    public static final String KEY_SIGN_AFTER = "app_sign_after";
    public static final String KEY_SIGN_VERSION = "app_sign_version";
    public static final String KEY_SIGN_ALG = "app_sign_alg";
    public static final String KEY_APP_PACKAGE_NAME = "app_package_name";
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_APP_TYPE = "app_type";
    /**
     * KEY_CHANNEL stores under "source_name".
     */
    public static final String KEY_CHANNEL = "source_name";
    public static final String KEY_BS_CID = "bs_cid";
    public static final String KEY_BS_LAC = "bs_lac";
    public static final String KEY_BS_CI = "bs_ci";
    public static final String KEY_BS_PCI = "bs_pci";
    public static final String KEY_BS_PSC = "bs_psc";
    public static final String KEY_BS_TAC = "bs_tac";
    public static final String KEY_BS_SID = "bs_sid";
    public static final String KEY_BS_RSSI = "bs_rssi";
    public static final String KEY_BS_TYPE = "bs_type";
    public static final String KEY_BASEBAND = "baseband";
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_HOST_CHEAT = "host_cheat";
    public static final String KEY_LOCATION_CHEAT = "location_cheat";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_IP_ADDRESS = "ip_address";
    public static final String KEY_IPV6_ADDRESS = "ipv6_address";
    public static final String KEY_PROXY_IP = "proxy_ip";
    public static final String KEY_IS_PROXY = "is_proxy";
    public static final String KEY_WIFI_SSID = "wifi_ssid";
    public static final String KEY_WIFI_BSSID = "wifi_bssid";
    public static final String KEY_WIFI_LINKSPEED = "wifi_linkspeed";
    public static final String KEY_WIFI_RSSI = "wifi_rssi";
    /**
     * The constant is spelled KEY_WIFE_IP_ADDRESS, but its string is "wifi_ip_address".
     */
    public static final String KEY_WIFE_IP_ADDRESS = "wifi_ip_address";
    public static final String KEY_KERNEL_VERSION = "kernel_version";
    public static final String KEY_IS_DEBUG = "is_debug";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_CPU_FREQ = "cpu_frequency";
    public static final String KEY_OPENGL_VERSION = "opengl_version";
    public static final String KEY_SENSOR = "sensor";
    public static final String KEY_LOCAL_TIME = "local_time";
    public static final String KEY_ANDROID_SERIAL_NO = "android_serialno";
    /**
     * This is the same "uuid" string as InfoCollecter.KEY_UUID, so values stored under either
     * constant land in the same entry.
     */
    public static final String KEY_UUID = "uuid";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_VERSION_CODENAME = "version_codename";
    public static final String KEY_CHANGELIST_LABEL = "changelist_label";
    public static final String KEY_CHANGE_LIST = "change_list";
    public static final String KEY_RADIO = "radio";
    /**
     * KEY_ECCLIST stores under "ril_ecclist".
     */
    public static final String KEY_ECCLIST = "ril_ecclist";
    public static final String KEY_USB_CONFIG = "usb_config";
    public static final String KEY_INSTALLED_APPS = "installed_apps";
    public static final String KEY_PARTNER_CODE = "partner_code";
    /**
     * KEY_SDK_SYNC_MODE stores under "sdk_synchro_mode".
     */
    public static final String KEY_SDK_SYNC_MODE = "sdk_synchro_mode";
    public static final String KEY_SO_VERSION = "so_version";
    public static final String KEY_NET_TYPE = "network_type";
    public static final String KEY_DYNAMIC_VERSION = "dynamic_version";
    public static final String KEY_PROVIDER = "provider";
    /**
     * KEY_WIFI_LIST stores under "wifi_scan_list".
     */
    public static final String KEY_WIFI_LIST = "wifi_scan_list";
    public static final String KEY_WIFI_NETWORK_ID = "wifi_network_id";
    public static final String KEY_CRYPTO_STATE = "crypto_state";
    public static final String KEY_CPU_NAME = "cpu_name";
    public static final String KEY_BATTERY_TEMPERATURE = "battery_temperature";
    public static final String KEY_BATTERY_PLUGGED = "battery_plugged";
    public static final String KEY_CAMERA_COUNT = "camera_count";
    public static final String KEY_CAMERA_SIZE = "camera_size";
    /**
     * KEY_PARMAR_VERSION stores under "param_version", a different string from
     * InfoCollecter.KEY_PARAMETER_VERSION ("parameter_version"), so the two constants never
     * address the same entry.
     */
    public static final String KEY_PARMAR_VERSION = "param_version";
    /**
     * "all" is an ordinary key; nothing in this class treats it specially.
     */
    public static final String KEY_ALL = "all";
    public static final String KEY_APP_SIGNATURE = "app_signature";
    public static final String KEY_SECRET_KEY = "secret_key";
    public static final String KEY_SUPPORTED_ABIS = "supported_abis";
    public static final String KEY_SUPPORTED_32_ABIS = "supported_abis_32";
    public static final String KEY_SUPPORTED_64_ABIS = "supported_abis_64";

    /**
     * A HashMap has no ordering, accepts a null key and null values, and is not synchronized.
     */
    private Map<String , Object> inforMap = new HashMap<String , Object>();
    
    /**
     * 添加信息
     */
    public void addInfo(String key , Object value){
        // put replaces any earlier value for the same key, so the last addInfo call wins. A null
        // value is kept as an entry rather than removing the key.
        inforMap.put(key, value);
    }
    
    /**
     * 获取信息
     */
    public Object getValue(String key){
        // Returns null both for an absent key and for a key added with a null value;
        // getValues().containsKey tells the two apart.
        return inforMap.get(key);
    }
    
    /**
     * 获取所有信息
     */
    public Map<String , Object> getValues(){
        // Returns the backing map itself, not a copy. Changes made through it show up in getValue
        // and toString, and the reverse also holds.
        return inforMap;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Iteration follows HashMap order, which is unspecified and need not match the order of
        // addInfo calls.
        Set<String> keySet = inforMap.keySet();
        
        for(String key : keySet){
            // Each key is looked up again inside the loop, so a null value and a key's presence
            // look the same here and both print as "null".
            Object obj = inforMap.get(key);
            // For example, entries brand -> "X" and cpu_count -> 8 give "brand:X\ncpu_count:8\n",
            // with the two lines in either order. Each line ends with "\n", including the last,
            // and an empty map gives "".
            sb.append(key + ":").append(obj).append("\n");
        }
        
        return sb.toString();
    }
}
