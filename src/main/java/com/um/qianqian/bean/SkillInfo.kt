/*
 * Mutable holder for a skill's four 0/1 selection flags, its explain, example_image and
 * requirement texts, id and name; as a plain class it gets no generated equals or copy.
 */
package com.um.qianqian.bean

class SkillInfo {
    // 是否选择等级 0为不选择1为选择
    var is_levels = 0

    /*
     * 是否选择区 0为不选择1为选择
     * */
    var is_area = 0

    /*
     * 是否选择分路 0为不选择1为选择
     * */
    var is_position = 0

    /*
     * 是否选择报价 0为不选择1为选择
     * */
    var is_price = 0
    var explain: String
    var example_image: String

    /*
     *    要求
     * */
    var requirement: String
    var id = 0
    var name: String

    /**
     * Each property is set from its argument, so the 0 defaults are always overwritten; no
     * no-argument constructor exists.
     */
    constructor(
        is_levels: Int, is_area: Int, is_position: Int,
        is_price: Int, explain: String, example_image: String,
        requirement: String, id: Int, name: String
    ) {
        this.is_levels = is_levels
        this.is_area = is_area
        this.is_position = is_position
        this.is_price = is_price
        this.explain = explain
        this.example_image = example_image
        this.requirement = requirement
        this.id = id
        this.name = name
    }

}
