/*
 * Reuses BakDeviceDto unchanged, including its fields and checkObj validation.
 */
package com.zalsavia.mediaroom.util.bean.device;

public class EccDto extends BakDeviceDto{
    
}
