package com.lib.entity;

import java.io.Serializable;

/**
 * Root of the reply beans; Serializable so that beans travel as Intent extras.
 */
public class BaseBean implements Serializable {
}
