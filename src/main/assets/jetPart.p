jet
- Delay -
active: false
- Duration - 
lowMin: 8000.0
lowMax: 8000.0
- Count - 
min: 0
max: 20
- Image Paths -
jet.png

