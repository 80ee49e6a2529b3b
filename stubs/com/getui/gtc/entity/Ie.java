// Stand-in for Getui GTC SDK (com.getui.gtc.entity.Ie): a type the GY code names; it never holds one.
package com.getui.gtc.entity;

public class Ie {
}
