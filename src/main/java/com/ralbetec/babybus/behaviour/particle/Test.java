package com.ralbetec.babybus.behaviour.particle;

//粒子测试
public class Test {
}
